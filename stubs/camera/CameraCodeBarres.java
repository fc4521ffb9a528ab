package camera;

/**
 * Stand-in for the barcode camera, which can't be had here: the code in front of it is set by
 * the caller (a test or a try); with none, a capture reads nothing.
 */
public final class CameraCodeBarres {

	private static String devant = null;

	private CameraCodeBarres() {
	}

	public static void placerDevant(String code) {
		devant = code;
	}

	/**
	 * Le code devant la caméra, null sans code.
	 */
	public static String capturer() {
		return devant;
	}
}
