package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The chain MainActivity.onCreateDialog builds its dialog with, done by AlertDialog.Builder.
 */
public class DialogBuilder {

	private final AlertDialog.Builder builder;

	public DialogBuilder(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	public DialogBuilder setTitle(int titleId) {
		builder.setTitle(titleId);
		return this;
	}

	public DialogBuilder setMessage(int messageId) {
		builder.setMessage(messageId);
		return this;
	}

	public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
		builder.setPositiveButton(textId, listener);
		return this;
	}

	public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
		builder.setNegativeButton(textId, listener);
		return this;
	}

	public DialogBuilder setCancelable(boolean cancelable) {
		builder.setCancelable(cancelable);
		return this;
	}

	public DialogBuilder setDialogListener(DialogInterface.OnKeyListener listener) {
		builder.setOnKeyListener(listener);
		return this;
	}

	public AlertDialog create() {
		return builder.create();
	}
}
