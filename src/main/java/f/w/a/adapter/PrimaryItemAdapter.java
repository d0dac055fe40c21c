/*
 * Lists Panorama items in an ArrayAdapter and shows each item's description as one line of text. A
 * row reuses the recycled view when one is given and otherwise inflates the platform's one-line
 * list item layout.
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

import app.panorama.model5.Panorama;

import java.util.List;

public class PrimaryItemAdapter extends ArrayAdapter<Panorama> {

    /**
     * The resource id is handed to ArrayAdapter, but getView below always inflates the platform
     * one-line layout instead.
     */
    public PrimaryItemAdapter( @NonNull Context context, int resource, @NonNull List<Panorama> objects) {
        super(context, resource, objects);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Panorama item = getItem(position);
        if(convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1,parent,false);
        }
        TextView txtDesc = convertView.findViewById(android.R.id.text1);
        txtDesc.setText(item.getDescription());
        return convertView;
    }
}
