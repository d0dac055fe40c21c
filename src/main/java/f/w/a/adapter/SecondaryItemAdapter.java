/*
 * Lists Tour items in an ArrayAdapter and shows each item's name as one line of text. A row reuses
 * the recycled view when one is given and otherwise inflates the platform's one-line list item
 * layout.
 */
package f.w.a.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.panorama.model5.Tour;

import java.util.List;

public class SecondaryItemAdapter extends ArrayAdapter<Tour> {

    /**
     * The resource id is handed to ArrayAdapter, but getView below always inflates the platform
     * one-line layout instead.
     */
    public SecondaryItemAdapter(@NonNull Context context, int resource, @NonNull List<Tour> objects) {
        super(context, resource, objects);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Tour item = getItem(position);
        if(convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1,parent,false);
        }
        TextView txtDesc = convertView.findViewById(android.R.id.text1);
        txtDesc.setText(item.getName());
        return convertView;
    }
}
