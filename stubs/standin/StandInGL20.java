/*
 * Stand-in for the device's GPU (OpenGL ES 2.0), which the Robolectric host and a desktop without a
 * display cannot give. Whoever plays the host (the launch test, the README's start command) installs it
 * into Gdx.gl / Gdx.gl20 so that textures, shaders and SpriteBatch run; nothing is drawn.
 */
package standin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInGL20 {

	public static GL20 create() {
		final AtomicInteger ids = new AtomicInteger();
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					String name = method.getName();
					Class<?> type = method.getReturnType();
					if (args != null) {
						for (Object arg : args) {
							if (arg instanceof IntBuffer) {
								// compile and link status, object counts and sizes all read as 1
								IntBuffer buffer = (IntBuffer) arg;
								buffer.put(buffer.position(), 1);
							}
						}
					}
					if (type == int.class) {
						if (name.equals("glGetError")) {
							return GL20.GL_NO_ERROR;
						}
						if (name.equals("glCheckFramebufferStatus")) {
							return GL20.GL_FRAMEBUFFER_COMPLETE;
						}
						return ids.incrementAndGet();
					}
					if (type == boolean.class) {
						return true;
					}
					if (type == String.class) {
						return "";
					}
					return null;
				});
	}

	public static void install() {
		GL20 gl = create();
		Gdx.gl = gl;
		Gdx.gl20 = gl;
	}
}
