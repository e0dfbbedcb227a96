/*
 * Extends the platform AlertDialog builder with a vertical form holding a single-line name field
 * and a phone field. The two button overloads wrap the game's own listener interfaces in platform
 * click listeners and return this, so calls can chain as on the base builder.
 */
package com.selrelio.hlw3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A dialog with two fields, name and phone; submit hands both texts to the PositiveListener. */
public class InputBuilder extends AlertDialog.Builder {

	public interface PositiveListener {
		void positive(String name, String phone);
	}

	public interface NegativelListener {
		void negative();
	}

	EditText name, phone;

	public InputBuilder(Context context) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		name = new EditText(context);
		name.setHint("姓名");
		name.setSingleLine();
		phone = new EditText(context);
		phone.setHint("手机号码");
		// Brings up the phone-number keyboard for this field.
		phone.setInputType(InputType.TYPE_CLASS_PHONE);
		layout.addView(name);
		layout.addView(phone);
		// The form is set in the constructor, so it is in place before any button is added.
		setView(layout);
	}

	public InputBuilder setPositiveButton(String text, final PositiveListener listener) {
		super.setPositiveButton(text, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Both texts are read when the button is clicked, so they carry whatever was typed
				// last.
				listener.positive(name.getText().toString(), phone.getText().toString());
			}
		});
		return this;
	}

	public InputBuilder setNegativeButton(String text, final NegativelListener listener) {
		super.setNegativeButton(text, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.negative();
			}
		});
		return this;
	}
}
