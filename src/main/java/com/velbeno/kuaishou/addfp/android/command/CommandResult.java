package com.velbeno.kuaishou.addfp.android.command;

public class CommandResult {

    /**
     * result of command
     */
    public int result;
    /**
     * success message at the run result
     */
    public String successMessage;
    /**
     * err message at the run result
     */
    public String errorMessage;

    /**
     * Stores the arguments as given, without null checks.
     */
    public CommandResult(int result, String successMsg, String errorMsg) {
        this.result = result;
        this.successMessage = successMsg;
        this.errorMessage = errorMsg;
    }

    @Override
    public String toString() {
        // A null message prints as 'null' inside the quotes, because string concatenation turns
        // null into that text.
        return "CommandResult{" +
                "result=" + result +
                ", successMsg='" + successMessage + '\'' +
                ", errorMsg='" + errorMessage + '\'' +
                '}';
    }
}
