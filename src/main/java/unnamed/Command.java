package unnamed;

/**
 * Wraps an action, with or without a parameter, that only runs when the optional
 * condition allows it.
 */
public class Command<T> {
    private ActionNoArg action;
    private ActionWithArg<T> parameterizedAction;
    private Predicate<Boolean> canExecute;

    /**
     * @param action 执行什么操作
     * @param canExecute 谓词 条件规则
     */
    public Command(ActionNoArg action, Predicate<Boolean> canExecute) {
        this.action = action;
        this.canExecute = canExecute;
    }

    public Command(ActionWithArg<T> action, Predicate<Boolean> canExecute) {
        this.parameterizedAction = action;
        this.canExecute = canExecute;
    }

    public Command(ActionNoArg action) {
        this.action = action;
    }

    public Command(ActionWithArg<T> action) {
        this.parameterizedAction = action;
    }

    /**
     * A missing predicate allows every call. Otherwise the predicate is asked again on each
     * execute.
     */
    private boolean checkCanExecute() {
        if (canExecute == null) {
            return true;
        }

        return canExecute.call();
    }

    /**
     * This runs only the no-argument action. A command built with an argument action does nothing
     * here, and the reverse holds for execute(T).
     */
    public void execute() {
        if (action != null && checkCanExecute()) {
            action.call();
        }
    }

    public void execute(T parameter) {
        if (parameterizedAction != null && checkCanExecute()) {
            parameterizedAction.call(parameter);
        }
    }
}
