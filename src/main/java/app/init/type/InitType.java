package app.init.type;

/**
 * Which config request WelcomeActivity.requestConfig sends.
 */
public enum InitType {
    /** updateConfigData */
    UPDATE_TYPE,
    /** loadConfigData */
    FUNCTION_TYPE
}
