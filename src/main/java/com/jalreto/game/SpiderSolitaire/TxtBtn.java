/*
 * Button whose text label is drawn centred and whose font shrinks until the text fits the button
 * width.
 */
package com.jalreto.game.SpiderSolitaire;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.Text;
import com.jalreto.game.lib.Button2bg;

public class TxtBtn extends Button2bg
{

	Text txt;
	BtnStyle btnstyle;

	public TxtBtn(int resId)
	{
		super();
		txt = Text.createFromRes(resId);
		btnstyle = new BtnStyle();
		txt.setStyle(btnstyle);
		calibre();
	}
	
	
	/**
	 * Starts with empty text and skips calibre; setText sizes the font later.
	 */
	public TxtBtn()
	{
		super();
		txt = Text.create();
		btnstyle = new BtnStyle();
		txt.setStyle(btnstyle);
	}
	
	public void calibre()
	{
		String s = txt.getText();
		// Lowers the font one step at a time while the text plus 2/9 of its width exceeds the
		// button, stopping at size 10. For example, text 160 wide on a 180 button counts as 195.6,
		// so it shrinks. The Text object is replaced, so objects taken earlier from getTextObject
		// are no longer drawn.
		while (txt.getWidth()*11f/9f > getWidth() && btnstyle.getSize() > 10)
		{
			btnstyle.setSize(btnstyle.getSize()-1);
			txt = Text.create(s);
			txt.setStyle(btnstyle);
		}
	}
	
	public void setText(String s)
	{
		txt.setText(s);
		calibre();
	}
	
	@Override
	protected Layer getBgBtnOn()
	{
		return Layers.getBtnOn();
	}

	@Override
	protected Layer getBgBtnOff()
	{
		return Layers.getBtnOff();
	}


	
	public Text getTextObject()
	{
		return txt;
	}
	
	
	@Override
	public void renderChildren()
	{
		super.renderChildren();
		// Centres the label inside the button's own width and height.
		txt.drawXY((int)(super.getWidth()-txt.getWidth())/2, (int)(super.getHeight()-txt.getHeight())/2);
	}


	public void setBtn1()
	{
		setBgMarginTop(Engine.scalef(-4f));
	}
	
	public void setBtnPlay()
	{
		setBgMarginTop(Engine.scalef(-6f));
	}
	
}
