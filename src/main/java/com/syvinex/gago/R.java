package com.syvinex.gago;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int icon = 2131099836;
        public static int push = 2131099860;
        public static int splash = 2131099876;

        private drawable() {
        }
    }

    public static final class string {
        public static int app_name = 2131623963;

        private string() {
        }
    }
}
