/*
 * Wraps an EditText in a LinearLayout placed at absolute coordinates on the game layout. init must
 * run before show or getText, because both use the fields it sets. Calling init again replaces
 * those fields without removing a layout that was already shown.
 */
package com.fentera.veggies4_360;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fentera.util.ui.CCEditeText;

public class AndroidInputComponent extends CCEditeText {
	EditText text;
	LinearLayout layout;
	static final int defaultFont=12;
	public AndroidInputComponent(Context context) {
	}

	@Override
	public void init(int x, int y, int w, int h) {
		 text = new EditText(MainActivity.getActivity()
				.getContext()); 
		 text.setBackgroundColor(Color.RED);
		 text.setLayoutParams(new ViewGroup.LayoutParams(
                 ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		 
		 // Replaces the red background set above with 0, a fully transparent colour.
		 text.setBackgroundColor(0);
		 text.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		 text.setSingleLine(true);
		 
		 text.setTextColor(Color.WHITE);
		 
		 text.setPadding(2,0,2,0);
		 layout=new LinearLayout(MainActivity.getActivity().getContext());
		 // Size and position come from init's arguments; for example, init(10,20,200,40) puts a
		 // 200 by 40 box at x=10, y=20.
		 layout.setLayoutParams(new AbsoluteLayout.LayoutParams(w, h, x, y));
		 
		 // With no unit given, setTextSize treats 12 as scaled pixels.
		 text.setTextSize(defaultFont);
		 layout.addView(text);
	}

	@Override
	public void show() {
		MainActivity.getGameLayout().addView(layout);
	}

	@Override
	public String getText() {
		return text.getText().toString();
	}
}
