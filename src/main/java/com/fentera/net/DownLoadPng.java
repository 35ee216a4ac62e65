/*
 * Downloads one image and turns it into a texture region covering the whole image. Success bytes
 * are decoded on the game thread into a Pixmap and uploaded to a Texture. On error the callback
 * does nothing.
 */
package com.fentera.net;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class DownLoadPng {

	public static void getPng(){
		DownLoad download = new DownLoad();
		String url = "http://dw.img.ktplay.com/group1/M00/3E/59/wKgDD1ZzuSKANo7HAACz0aEplnY7390130";
		download.start(url, "test", new DownLoadListener() {
			
			@Override
			public void callBack(int state, String msg, Object data) {
				if(state == DownLoad.state_success){
					final byte[] buf = (byte[]) data;
					// the texture is made on the game's thread, which holds the graphics context
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							Pixmap p = new Pixmap(buf, 0, buf.length);
							Texture t = new Texture(p);
							// The Pixmap can be freed here because the Texture has already
							// uploaded its pixels.
							p.dispose();
							TextureAtlas.AtlasRegion tex = new TextureAtlas.AtlasRegion(t, 0, 0, t.getWidth(), t.getHeight());
						}
					});
				}
				
			}
		});		
	}
}
