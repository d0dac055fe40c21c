// Stand-in for pixymeta's pixy.util.Builder (not served): builds one object.
package pixy.util;

public interface Builder<T> {
	T build();
}
