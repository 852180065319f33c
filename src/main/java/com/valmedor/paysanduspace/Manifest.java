/*
 * Exposes a permission name as a nested string constant.
 */
package com.valmedor.paysanduspace;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.valmedor.paysanduspace.permission.C2D_MESSAGE";
    }
}
