// Device stand-in: the GPU and the screen surface of a phone. A Robolectric shadow of libGDX's
// AndroidGraphics that answers the GL checks, installs a GL that draws nothing (every call answers
// 0 or its default; objects are created with name 1, shaders compile and link) and drives the renderer from one "surface" thread,
// 848x480, a frame every ~16 ms, as a GLSurfaceView would, moving the clock on by as much. Nothing is drawn.
package com.selrelio.device;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@Implements(AndroidGraphics.class)
public class DeviceGraphics {
	@RealObject AndroidGraphics real;
	private static Thread surface;
	/** The last error a frame threw (the surface thread goes on, as a GLSurfaceView's would not). */
	public static volatile Throwable failure;

	static final Object GL = Proxy.newProxyInstance(DeviceGraphics.class.getClassLoader(),
			new Class<?>[] { GL20.class, GL10.class }, new InvocationHandler() {
				@Override
				public Object invoke(Object proxy, Method method, Object[] args) {
					String name = method.getName();
					if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer) {
						int pname = (Integer) args[1];
						IntBuffer out = (IntBuffer) args[2];
						out.put(out.position(), pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? GL20.GL_TRUE : GL20.GL_FALSE);
						return null;
					}
					Class<?> type = method.getReturnType();
					if (type == boolean.class) {
						return false;
					}
					if (type == int.class) {
						return name.startsWith("glCreate") || name.startsWith("glGen") ? 1 : 0;
					}
					if (type == float.class) {
						return 0f;
					}
					if (type == long.class) {
						return 0L;
					}
					if (type == String.class) {
						return "";
					}
					return null;
				}
			});

	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	protected void updateSafeAreaInsets() {
	}

	@Implementation
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		real.setGL20((GL20) GL);
		Gdx.gl = Gdx.gl20 = (GL20) GL;
	}

	@Implementation
	public void onResumeGLSurfaceView() {
		synchronized (DeviceGraphics.class) {
			if (surface != null) {
				return;
			}
			surface = new Thread(new Runnable() {
				@Override
				public void run() {
					GL10 gl = (GL10) GL;
					real.onSurfaceCreated(gl, null);
					real.onSurfaceChanged(gl, 848, 480);
					while (true) {
						try {
							real.onDrawFrame(gl);
						} catch (Throwable t) {
							failure = t;
							t.printStackTrace();
						}
						try {
							Thread.sleep(16);
						} catch (InterruptedException e) {
							return;
						}
						// the backend reads Robolectric's clock, which only moves when told to
						ShadowSystemClock.advanceBy(Duration.ofMillis(16));
					}
				}
			}, "surface");
			surface.setDaemon(true);
			surface.start();
		}
	}
}
