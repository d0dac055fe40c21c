package app.message;

import app.types.ValueTypes;

import f.m.o.k1;

import java.util.List;

public interface LabelMessageOrBuilder extends
		 k1 {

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
	f.m.o.o_2
		getLabelBytes();


}
