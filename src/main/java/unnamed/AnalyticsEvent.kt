/*
 * Defines the fixed set of analytics events used with FirebaseValueHolder. Each constant supplies
 * its own lowercase snake_case key through firebaseValue.
 */
package unnamed

/**
 * Each constant is an anonymous subclass that overrides firebaseValue, so every key is fixed at
 * compile time and no two constants share one.
 */
internal enum class AnalyticsEvent : FirebaseValueHolder {
    ACR_POPUP {
        override val firebaseValue = "acr_popup"
    },
    ACR_PATROCINE_BUTTON {
        override val firebaseValue = "acr_patrocine_button"
    },
    CIFRA_UNLOCK_RESIZE_FONT_FEATURE {
        override val firebaseValue = "cifra_unlock_resize_font_feature"
    },
    LIST_LIMIT_REACHED {
        override val firebaseValue = "list_limit_reached"
    },
    TABS_LIMIT_REACHED {
        override val firebaseValue = "tabs_limit_reached"
    },
    LIST_LIMIT_INSTANT_REACHED {
        override val firebaseValue = "list_limit_instant_reached"
    },
    TABS_LIMIT_INSTANT_REACHED {
        override val firebaseValue = "tabs_limit_instant_reached"
    },
    /**
     * The key here is the singular "list_limit_warning" while the constant name says LISTS, so
     * code that matches on the key must use the singular form.
     */
    LISTS_LIMIT_WARNING {
        override val firebaseValue = "list_limit_warning"
    },
    TABS_LIMIT_WARNING {
        override val firebaseValue = "tabs_limit_warning"
    },
    LIST_DETAILS_LIMIT_COUNT {
        override val firebaseValue = "list_details_limit_count"
    },
    APP_INDEXING {
        override val firebaseValue = "app_indexing"
    },
    ONBOARDING {
        override val firebaseValue = "onboarding"
    },
    BE_PRO_BUTTON {
        override val firebaseValue = "be_pro_button"
    },
}
