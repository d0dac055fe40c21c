package app.render.engine.config;

/**
 * 采样状态
 */
public interface SamplerState {
}
