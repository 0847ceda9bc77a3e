package result;

/**
 * The body of an operation's reply whose content the app does not read: the call's success
 * lies in the enclosing response's code.
 */
public class CommonResult {
}
