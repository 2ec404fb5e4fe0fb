/*
 * Defines one app-scoped permission name as a constant under Manifest.permission.
 */
package pearl.fakeid.maker;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "pearl.fakeid.maker.permission.C2D_MESSAGE";
    }
}
