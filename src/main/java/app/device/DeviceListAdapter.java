/*
 * Backs a list of Gear 360 devices: addDevices merges each new batch of DeviceInfo into one
 * growing list while dropping repeats, and getView turns each entry into a row showing its name
 * and address. Neither addDevices nor clearDevices calls notifyDataSetChanged, so the list redraws
 * only when the caller does that.
 */
package app.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.samsung.android.sdk.gear360.device.DeviceInfo;
import com.brivolin.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DeviceListAdapter extends BaseAdapter {
    public List<DeviceInfo> devices = new ArrayList<>();

    /**
     * Each candidate is compared against the list as it grows, so repeats inside one batch are
     * dropped too; with A already stored and a batch of A, B, B, only one B is added. The cost is
     * the product of both list sizes.
     */
    public void addDevices(List<DeviceInfo> newDevices) {
        for (DeviceInfo newDevice : newDevices) {
            boolean isNewDevice = true;

            for (DeviceInfo device : devices) {
                // A null address or name matches only another null.
                if (Objects.equals(device.getAddress(), newDevice.getAddress())
                        && Objects.equals(device.getName(), newDevice.getName())) {
                    isNewDevice = false;
                    break;
                }
            }

            if (isNewDevice) {
                devices.add(newDevice);
            }
        }
    }

    public void clearDevices() {
        devices.clear();
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int i) {
        return devices.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it does not follow a device across clearDevices.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.samsung_gear_360_item_device_list, viewGroup, false);
        }

        TextView nameView = view.findViewById(R.id.view_device_name);
        TextView addressView = view.findViewById(R.id.view_paired_address);

        DeviceInfo device = devices.get(i);
        if (device != null) {
            nameView.setText(device.getName());
            addressView.setText(device.getAddress());
        }

        return view;
    }
}
