package com.samsung.android.secvision.stitch360;

/**
 * 이 클래스는 360 스티칭 JNI 인터페이스 클래스입니다.
 *
 */

public class DynamicStitch2D
{
	public static final int RENDER_MODE_LIVE_PREVIEW	= 0;
	public static final int RENDER_MODE_LIVE_PLAY		= 1;
	public static final int RENDER_MODE_LIVE_ENCODING	= 2;	// 녹화하기 위해 녹화용 서피스에 그릴 때
	public static final int RENDER_MODE_CONVERT_IMAGE	= 3;	// 이미지 변환 시 렌더링할 때
	public static final int RENDER_MODE_CONVERT_VIDEO	= 4;	// 비디오 변환 시 렌더링할 때
	
	public static final int VIEW_MODE_PANORAMA			= 0;	// 평면 풍경 모드
	public static final int VIEW_MODE_SPHERE			= 1;	// 구 모드
	public static final int VIEW_MODE_MAGICFLAT			= 2;	// 매직 플랫 모드
	public static final int VIEW_MODE_FRONTREAR			= 3;	// 전후면 뷰 모드
	public static final int VIEW_MODE_BYPASS			= 4;
	public static final int VIEW_MODE_MIRRORBALL		= 5;	// 미러볼 모드
	public static final int VIEW_MODE_SPREAD			= 6;	// 펼침 모드
	public static final int VIEW_MODE_LITTLEPLANET		= 7;	// 리틀 플래닛 모드
	
	public static final String LOG_TAG	= "STITCH_SEC";

	public boolean mInitialized = false;

    //==============================================================================
    
    private native String	nativeGetVersion			();
    private native void		nativeInitialize			(int numberCam,double[] intrinsic ,double[] distortion ,double[] extrinsic);
    private native void		nativeRelease				();									// native 측 해제 함수
    private native void		nativeProcessDP2FBO			(int width, int height);			// 영상처리 함수
    private native void		nativeRenderViewMode		(int renderMode, int viewMode, int eye, float[] defaultMatrix, float[] viewMatrix, boolean flipViewRotation );
    
    private native void		nativeImageStitch 			(String strFisheyeList, String strPanorama, int imageWidth, int imageHeight, boolean rotImage, boolean bSetVideoResolution);
    		
    private native int		nativeGetTextureOES			();
    //============================================================================== 
    
    public DynamicStitch2D()
    {
    	mInitialized = false;
    }
    
    /**
     * The native library is loaded once, when the class is first used, so every native method
     * below is bound before any instance exists.
     */
    static
    {
        System.loadLibrary("DynamicStitch2D");
    }

    /***
     * 스티칭 클래스 초기화합니다.
     */
    public void initialize(int numberCam,double[] intrinsic ,double[] distortion ,double[] extrinsic)
    {
    	// Later calls are ignored while initialized, so new camera parameters take effect only
    	// after release() and a fresh initialize().
    	if(!mInitialized)
    	{
    		 nativeInitialize(numberCam,intrinsic,distortion,extrinsic);
    		 mInitialized = true;
    	}
    }
 
    /***
     * 스티칭 클래스 RELEASE.
     * 명시적 해제호출필요.
     */
    public void release()
    {
    	// Releases only native state that initialize() created, so a second call, or a call before
    	// initialize, does nothing.
    	if(mInitialized)
    	{
    		nativeRelease();
    		mInitialized = false;
    	}
    }

    /***
     * Fisheye를 Panorama로 변환 후 텍스쳐에 넣습니다.
     * @param width					screen width
     * @param height				screen height
     */
    public void processDP2FBO(int width, int height)
    {
        // Does nothing before initialize, so no panorama texture is produced until then.
        if(mInitialized)
        	nativeProcessDP2FBO(width, height);
    }
    
    /***
     * 스티칭 해서 출력 된 파노라마 텍스쳐 아이디를 얻어옵니다.
     * @return					파노라마 이미지 텍스쳐 아이디가 반환됩니다. 초기화 전에는 -1
     */    
    public int getTextureOES()
    {
    	// Callers must check for -1 before binding the result as a texture, because -1 means the
    	// stitcher is not initialized.
    	if(mInitialized)
    		return nativeGetTextureOES();
    	else
    		return -1;
    }
    
    /***
     * 외부에서 matrix 값을 주입받아 JNI함수로 세팅합니다.
     * Stitch Viewer랜더링 로직입니다.
     * @param renderMode		렌더 모드
     * @param viewMode			뷰 모드
     * @param eye          		카메라 좌,우 값에 따른 Int값(좌안또는 우안)
     * m00 ~ m22				기본 matrix 값 (3x3)
     * view0 ~ view2			뷰어에서 전달된 값
     */  
    public void renderViewMode(int renderMode, int viewMode, int eye,
    		float m00, float m01, float m02, float m10, float m11, float m12, float m20, float m21, float m22,
    		float view0, float view1, float view2, boolean bflipView)
    {
    	// The nine values are packed row by row, m00 m01 m02 then m10 m11 m12 then m20 m21 m22,
    	// which is the order the native side receives. Both arrays are built even when the call
    	// below is skipped.
    	float[] defaultMatrix = {m00, m01, m02, m10, m11, m12, m20, m21, m22};
    	float[] viewMatrix = {view0, view1, view2};
    	if(mInitialized)
    		nativeRenderViewMode(renderMode, viewMode, eye, defaultMatrix, viewMatrix,bflipView );
    }
    
    public void imageStitch(String strFisheyeList, String strPanorama, int imageWidth, int imageHeight, boolean rotImage, boolean bSetVideoResolution)
	{
		// Before initialize this returns without stitching, so no panorama output is written.
		if(mInitialized)
			nativeImageStitch(strFisheyeList, strPanorama, imageWidth, imageHeight, rotImage, bSetVideoResolution);
	}
    
    
}//EOC
