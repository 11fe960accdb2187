/*
 * Shows a list of package name strings in a RecyclerView, one list_item_packages row per string,
 * with the row count taken straight from the list's size.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.PackageViewHolder> {

    /**
     * The caller's list is held by reference, so later changes to it are what the adapter reads on
     * the next bind.
     */
    ArrayList<String> packages;
    Context context;

    public PackageAdapter(ArrayList<String> packages, Context context) {
        this.packages = packages;
        this.context = context;
    }

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false because RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_item_packages, parent, false);

        return new PackageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int position) {

        // position must be within 0 to getItemCount() minus 1, or get throws.
        holder.packageName.setText(packages.get(position));
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    public class PackageViewHolder extends RecyclerView.ViewHolder {

        TextView packageName;

        public PackageViewHolder(View itemView) {
            super(itemView);

            packageName = (TextView) itemView.findViewById(R.id.textPackages);
        }
    }
}
