package scene.mesh;

import h.b.a.n_2;
import h.b.a.o_2;

/**
 * A Mesh whose position and uv buffers come from the native handle through o_2, instead of from
 * the vertex list.
 */
public class NativeMesh extends Mesh {
  public n_2 nativeHandle;

  public void setNativeHandle(n_2 handle){
    this.nativeHandle = handle;
  }

  @Override
  public void buildPositions(){
    positions = o_2.k(nativeHandle);
    positionBufferSize = positions.capacity() * 4;
  }

  @Override
  public void buildUvs(){
    uvs = o_2.g(nativeHandle, 2);
    uvBufferSize = uvs.capacity() * 4;
  }
}
