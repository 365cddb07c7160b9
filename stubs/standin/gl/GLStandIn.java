package standin.gl;

import android.opengl.GLSurfaceView;
import android.view.View;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's GL thread, EGL context and GL driver, which the host (Robolectric)
 * does not run: it makes the calls the GL thread makes on a renderer, with a GL10 that draws
 * nothing. glGenTextures hands out distinct names; every other call returns 0 or null.
 */
public class GLStandIn {

	private final View _view;
	private final GLSurfaceView.Renderer _renderer;
	private final GL10 _gl = newGL10();
	private int _lastName;

	public GLStandIn(View view, GLSurfaceView.Renderer renderer) {
		_view = view;
		_renderer = renderer;
	}

	/**
	 * A new GL context on a surface of the view's size.
	 */
	public void createSurface() {
		_renderer.onSurfaceCreated(_gl, null);
		_renderer.onSurfaceChanged(_gl, _view.getWidth(), _view.getHeight());
	}

	public void drawFrame() {
		_renderer.onDrawFrame(_gl);
	}

	private GL10 newGL10() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures")) {
						int[] names = (int[]) args[1];
						for (int i = 0; i < (Integer) args[0]; i++) {
							names[(Integer) args[2] + i] = ++_lastName;
						}
					}
					return method.getReturnType() == int.class ? 0 : null;
				});
	}
}
