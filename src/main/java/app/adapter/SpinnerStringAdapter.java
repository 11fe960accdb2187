/*
 * Backs a Spinner with a list of strings. It builds a new TextView on every getView and
 * getDropDownView call instead of reusing the recycled view. The closed spinner shows the selected
 * text centered with a down arrow at its end. Drop-down rows show plain text, centered vertically.
 * getItem returns the string, and getItemId returns the position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class SpinnerStringAdapter extends BaseAdapter implements SpinnerAdapter {

    private ArrayList<String> items;
    private Context context;


    public SpinnerStringAdapter(Context context, ArrayList<String> items) {
        super();
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        // The passed-in view is ignored, so every call builds a new TextView.
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // Padding is given in pixels, while setTextSize(16) is in scaled pixels.
        textView.setPadding(10, 10, 10, 10);
        textView.setTextSize(16);
        // Puts the down drawable in the right (end) slot only. The zeros leave the other three
        // sides empty.
        textView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.down,0);
        textView.setText(items.get(i));
        textView.setTextColor(Color.parseColor("#000000"));
        return textView;
    }


    @Override
    public View getDropDownView(int i, View convertView, ViewGroup viewGroup) {
        // The drop-down rows have no arrow and use wider side padding than the closed view.
        TextView textView = new TextView(context);
        textView.setPadding(20, 10, 20, 5);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(items.get(i));
        textView.setTextColor(Color.parseColor("#000000"));
        return textView;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
