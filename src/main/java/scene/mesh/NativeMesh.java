package scene.mesh;

import de.javagl.obj.Obj;
import de.javagl.obj.ObjData;

/**
 * A Mesh whose position and uv buffers come from the native handle through ObjData, instead of from
 * the vertex list.
 */
public class NativeMesh extends Mesh {
  public Obj nativeHandle;

  public void setNativeHandle(Obj handle){
    this.nativeHandle = handle;
  }

  @Override
  public void buildPositions(){
    positions = ObjData.getVertices(nativeHandle);
    positionBufferSize = positions.capacity() * 4;
  }

  @Override
  public void buildUvs(){
    uvs = ObjData.getTexCoords(nativeHandle, 2);
    uvBufferSize = uvs.capacity() * 4;
  }
}
