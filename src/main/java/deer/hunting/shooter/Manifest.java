package deer.hunting.shooter;

/**
 * Permission name constants for this package. C2D_MESSAGE is the cloud-to-device messaging
 * permission string.
 */
public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE="deer.hunting.shooter.permission.C2D_MESSAGE";
	}
}
