/*
 * Holds fixed names and codes shared across the application: row names looked up in the
 * activity-type and object-parameter tables, integer status and type codes, unit symbols paired
 * with display labels, the prefixes used to build per-activity-type functions, and the menu order.
 * Integer-valued enums expose the stored number through getValue(), and string-valued ones a label
 * or a path, while each constant's own name() carries the symbol or key. Nothing here has state:
 * every member is a static final value or an enum constant.
 */
package vn.prireto.tpf.Constants;

/**
 * Application constants: activity type and object parameter names, units, statuses and menus.
 */
public final class Constants {

    /**
     * Private constructor, so the class only groups constants and is never instantiated.
     */
    private Constants() {}

    // names of tb_activity_type rows
    public static final String ACTIVE_TYPE_NURSERY = "ACTIVE_TYPE_NURSERY";
    public static final String ACTIVE_TYPE_PLANTING = "ACTIVE_TYPE_PLANTING";
    public static final String ACTIVE_TYPE_HARVEST = "ACTIVE_TYPE_HARVEST";
    public static final String ACTIVE_TYPE_END = "ACTIVE_TYPE_END";
    public static final String ACTIVE_TYPE_UPDATE_ENV = "ACTIVE_TYPE_UPDATE_ENV";
    public static final String ACTIVE_TYPE_PESTS_INVESTIGATION = "ACTIVE_TYPE_PESTS_INVESTIGATION";

    // names of tb_object_parameter rows
    public static final String SO_LUONG_CAY_TRONG = "SO_LUONG_CAY_TRONG";
    public static final String SO_LUONG_LOAI_BO = "SO_LUONG_LOAI_BO";
    public static final String THOI_GIAN_NGAM_HAT = "THOI_GIAN_NGAM_HAT";
    public static final String PHAN_TRAM_CAY = "PHAN_TRAM_CAY";

    // tb_activity_extend_type.object_type of an object parameter's extend type
    public static final Integer OBJECT_TYPE = 1;

    // tb_equipment_history.status of a command just sent
    public static final Integer READY_STATUS_EQUIPMENT_HISTORY = 0;

    // tb_control_type names of the controls that are not a text field
    public static final String[] NON_TEXT_CONTROLS = {"select", "radio", "checkbox"};

    /**
     * Carries no value, so code can compare these by name() or ordinal(); ordinal() shifts if the
     * constants are reordered.
     */
    public enum ENUM_CROP_STATUS { STATUS_ARE_ACTIVE, STATUS_FINISHED }

    public enum ENUM_SUPPLIES_TYPE { GIONG }

    /**
     * The list code is 2, while OBJECT_TYPE above is 1. Both are Integer, so compare them with
     * equals rather than ==.
     */
    public enum OBJECT_EXTEND_TYPE {
        TYPE_LIST(2);
        private final Integer value;
        OBJECT_EXTEND_TYPE(Integer value) { this.value = value; }
        public Integer getValue() { return value; }
    }

    /**
     * EXPORT carries 1, as in PRODUCT_STOCK_UPDATE_ACTION below, but this enum has no constant for
     * 0.
     */
    public enum STOCK_UPDATE_ACTION {
        EXPORT(1);
        private final int value;
        STOCK_UPDATE_ACTION(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    public enum PRODUCT_STOCK_UPDATE_ACTION {
        IMPORT(0), EXPORT(1);
        private final int value;
        PRODUCT_STOCK_UPDATE_ACTION(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    public enum DATA_ENTITY_TYPE_ID {
        WAREHOUSE(3);
        private final int value;
        DATA_ENTITY_TYPE_ID(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    /**
     * Numbered 1 to 5 in declaration order, so for each constant value is ordinal() + 1. For
     * example, RED has ordinal 3 and value 4; getValue() is the number to store.
     */
    public enum ENTITY_COLOR {
        BLUE(1), GREEN(2), YELLOW(3), RED(4), PURPLE(5);
        private final Integer value;
        ENTITY_COLOR(Integer value) { this.value = value; }
        public Integer getValue() { return value; }
    }

    public enum LOCATION {
        ENTITY("ENTITY");
        private final String value;
        LOCATION(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    /**
     * Each constant's name() is the unit symbol and getValue() is its display label, so
     * UNIT_WEIGHT.valueOf("kg") resolves a symbol, and a symbol not listed throws
     * IllegalArgumentException.
     */
    public enum UNIT_WEIGHT {
        kg("Kilôgam"), g("Gam");
        private final String value;
        UNIT_WEIGHT(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    public enum UNIT_SIZE {
        m("Mét"), mm("Milimét");
        private final String value;
        UNIT_SIZE(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    public enum UNIT_CAPACITY {
        l("Lít"), ml("Mililít");
        private final String value;
        UNIT_CAPACITY(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    /**
     * UNIT_SEED and SEED_UNIT declare the same four symbols with the same labels, yet they are
     * distinct types. A constant of one never equals a constant of the other, so convert with
     * valueOf(x.name()).
     */
    public enum UNIT_SEED {
        hat("Hạt"), cay("Cây"), kg("Kilôgam"), g("Gam");
        private final String value;
        UNIT_SEED(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    public enum SEED_UNIT {
        hat("Hạt"), cay("Cây"), kg("Kilôgam"), g("Gam");
        private final String value;
        SEED_UNIT(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    // units offered for object parameters
    public enum UNITS {
        /**
         * Covers the weight, size and capacity units plus time units and percent. The percent
         * constant is spelled phan_tram because % cannot be a Java identifier, and only its label
         * is "%".
         */
        kg("Kilôgam"), g("Gam"), m("Mét"), mm("Milimét"), l("Lít"), ml("Mililít"),
        hat("Hạt"), cay("Cây"), gio("Giờ"), ngay("Ngày"), phan_tram("%");
        private final String value;
        UNITS(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    // name prefixes of the functions created for each activity type
    public enum METHODS_DYNAMIC {
        /**
         * Each prefix ends in a space, so prefix plus an activity type's name forms the function
         * name directly, e.g. CREATE.getValue() + typeName.
         */
        CREATE("Tạo "), GET_DETAIL("Xem chi tiết "), UPDATE("Cập nhật "), DELETE("Xóa ");
        private final String value;
        METHODS_DYNAMIC(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    // path prefixes (value) and HTTP methods (name) of the functions created for each activity type
    public enum METHODS_PATH_ACTIVITY_TYPE {
        /**
         * Each path ends with a slash, ready for a trailing segment to be appended.
         */
        CREATE("/api/create-common-activity/", "POST"),
        GET_DETAIL("/api/get-detail-common-activity/", "GET"),
        UPDATE("/api/update-common-activity/", "POST"),
        DELETE("/api/delete-common-activity/", "DELETE");
        private final String value;
        private final String name;
        /**
         * The field name is separate from Enum.name(): getName() returns the HTTP method, e.g.
         * "POST" for CREATE, while name() still returns "CREATE".
         */
        METHODS_PATH_ACTIVITY_TYPE(String value, String name) { this.value = value; this.name = name; }
        public String getValue() { return value; }
        public String getName() { return name; }
    }

    // menus (tb_function_group names in constant format) and their order
    public enum ENUM_MENU_INDEX {
        /**
         * getValue() is the menu position, from 1 for TRANG_CHU up to 14, and it matches
         * declaration order, so value is ordinal() + 1.
         */
        TRANG_CHU(1), QUAN_LY_KHACH_HANG(2), QUAN_LY_HOAT_DONG(3), QUAN_LY_KHU_VUC(4), QUAN_LY_MUA_VU(5),
        QUAN_LY_QUY_TRINH(6), QUAN_LY_VAT_TU(7), QUAN_LY_KHO(8), QUAN_LY_THIET_BI(9), BAO_CAO(10),
        THONG_BAO(11), QUAN_LY_NGUOI_DUNG(12), PHAN_QUYEN(13), CHUC_NANG_CHUNG(14);
        private final Integer value;
        ENUM_MENU_INDEX(Integer value) { this.value = value; }
        public Integer getValue() { return value; }
    }

    /**
     * Uses names that also appear in ENUM_MENU_INDEX, so name() of either resolves through the
     * other's valueOf.
     */
    public enum ENUM_MENU_ALWAYS_SHOW { TRANG_CHU, THONG_BAO }

    public enum ENUM_MENU_NOT_SHOW { CHUC_NANG_CHUNG }
}
