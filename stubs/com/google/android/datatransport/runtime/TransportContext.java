// Stand-in for Firebase datatransport's TransportContext and its Builder (not served).
package com.google.android.datatransport.runtime;

public final class TransportContext {
    private final String backendName;
    private final byte[] extras;
    private final int priority;

    TransportContext(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public String getBackendName() {
        return backendName;
    }

    public byte[] getExtras() {
        return extras;
    }

    public int getPriority() {
        return priority;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String backendName;
        private byte[] extras;
        private int priority;

        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public Builder setExtras(byte[] extras) {
            this.extras = extras;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Unlike the library, whose build() throws IllegalStateException when the backend name is
         * unset, this stub builds with a null name.
         */
        public TransportContext build() {
            return new TransportContext(backendName, extras, priority);
        }
    }
}
