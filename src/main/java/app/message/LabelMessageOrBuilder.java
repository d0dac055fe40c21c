package app.message;

import app.types.ValueTypes;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface LabelMessageOrBuilder extends
		 MessageLiteOrBuilder {

	List<ValueTypes.ValueType> getValuesList();

	/**
	 * Numbers with no matching constant come back as UNRECOGNIZED.
	 */
	ValueTypes.ValueType getValues(int index);


	/**
	 * Raw numbers, including ones with no matching constant.
	 */
	List<Integer> getValuesValueList();

	int getValuesValueCount();

	/**
	 * @param index the index of the element
	 * @return the raw enum number at the index
	 */
	int getValuesValue(int index);

	/**
	 * <code>string label = 1;</code>
	 *
	 * @return The label.
	 */
	String getLabel();
	/**
	 * <code>string label = 1;</code>
	 * @return The bytes for label.
	 */
	com.google.protobuf.ByteString
		getLabelBytes();


}
