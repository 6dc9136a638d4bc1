package com.alvotia.internal;

/** Why a scheduled task did not run. */
public final class TaskSkipped {
    private TaskSkipped() {
    }

    public static final class NotDue extends TaskException {
        public NotDue(String source) {
            super(source + ": not due yet");
        }
    }

    public static final class NotRequired extends TaskException {
        public NotRequired(String source) {
            super(source + ": not required");
        }
    }

    public static final class Running extends TaskException {
        public Running(String source) {
            super(source + ": already running");
        }
    }
}
