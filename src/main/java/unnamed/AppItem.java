/*
 * A plain holder for one entry of an app list: its name, its package and its icon URL. The setters
 * check nothing, so any field may stay null.
 */
package unnamed;

/**
 * One app of a server's app list.
 */
public class AppItem {

	private String name;
	private String packageName;
	private String icon;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	// The icon's URL.
	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
