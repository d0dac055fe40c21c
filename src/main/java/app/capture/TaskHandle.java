package app.capture;

/**
 * 导出任务句柄，获取导出状态和控制流程。
 */

public interface TaskHandle {

    /**
     * 取消当前导出任务。
     */
    void cancel();

    /**
     * 判断任务是否正在执行。
     * @return true:执行中
     */
    boolean isRunning();

}
