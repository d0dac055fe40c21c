/*
 * Holds the size, margin, order, type and enabled state of one template element, and lets it pass
 * between Android components as a Parcelable. The Parcel constructor reads the fields back in
 * exactly the order writeToParcel writes them, and CREATOR hands that constructor to the
 * framework.
 */
package app.ui.template;

import android.os.Parcel;
import android.os.Parcelable;

public class TemplateElement implements Parcelable {

    public int position;
    public long timestamp;
    public int width;
    public int height;
    public int margin;
    public ElementType type;
    public int sortOrder;
    public boolean enabled;

    /**
     * A new element has position -1, while every other field keeps its Java default, such as width
     * 0 and enabled false.
     */
    public TemplateElement() {
        this.position = -1;
    }

    public TemplateElement(Parcel in) {
        timestamp = in.readLong();
        width = in.readInt();
        height = in.readInt();
        margin = in.readInt();
        int tmp = in.readInt();
        type = tmp == -1 ? null : ElementType.values()[tmp];
        sortOrder = in.readInt();
        enabled = in.readByte() != 0;
        // Position is read last because it is written last. Moving any read without moving its
        // write shifts every later field.
        position = in.readInt();
    }

    public static final Creator<TemplateElement> CREATOR = new Creator<TemplateElement>() {
        @Override
        public TemplateElement createFromParcel(Parcel in) {
            return new TemplateElement(in);
        }

        @Override
        public TemplateElement[] newArray(int size) {
            return new TemplateElement[size];
        }
    };

    public long getTimestamp() {
        return timestamp;
    }

    public ElementType getType() {
        return type;
    }

    public int getHeight() {
        return height;
    }

    public int getMargin() {
        return margin;
    }

    public int getPosition() {
        return position;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getWidth() {
        return width;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(ElementType type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timestamp);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(margin);
        // Storing the ordinal ties parceled data to the order of the ElementType constants, so
        // adding a constant anywhere but the end changes what earlier parcels decode to.
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeInt(sortOrder);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(position);
    }

    public enum ElementType {
        NOTE, NAME, COPYRIGHT
    }
}
