/*
 * Adapts a list of AppItem to a grid. The cell count is the list size, the item id is the
 * position, and each cell gets the app's name and its icon, which Picasso fetches from the icon
 * URL.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import valnofen.realnumber.R;

/**
 * A grid of apps in the order of their list: each cell is the icon, loaded from its URL, and the
 * name.
 */
public class AppsAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Kept by reference. Changes made to this same list object show in the grid, but a list that a
	 * later setApps call puts in its place does not.
	 */
	private final List<? extends AppItem> apps;

	public AppsAdapter(Context context, List<? extends AppItem> apps) {
		this.context = context;
		this.apps = apps;
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public AppItem getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled cell when the grid offers one, so only new cells are inflated. A
		// reused cell has its text and icon overwritten below.
		View cell = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.app_cell, parent, false);
		AppItem app = getItem(position);
		((TextView) cell.findViewById(R.id.name)).setText(app.getName());
		Picasso.with(context).load(app.getIcon()).into((ImageView) cell.findViewById(R.id.icon));
		return cell;
	}
}
