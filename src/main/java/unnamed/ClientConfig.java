/*
 * Holds an enabled flag and a map of string pairs, filled through the nested ConfigBuilder because
 * the constructor is private.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ClientConfig {
    private boolean enabled;
    private Map<String, String> params = new HashMap<>();

    private ClientConfig (){}

    /**
     * Returns the live map, so changes the caller makes to it show up in this config.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void putParam (String hostName, String ip) {
        params.put(hostName, ip);
    }

    /**
     * Each build call returns the same instance the builder has been filling, so with-calls made
     * after build still change that returned config.
     */
    public static class ConfigBuilder {
        private ClientConfig config = new ClientConfig();

        public ConfigBuilder withEnabled(boolean enabled) {
            this.config.enabled = enabled;
            return this;
        }
        public ConfigBuilder withParam(String host_name, String ip) {
            this.config.params.put(host_name, ip);
            return this;
        }

        public ClientConfig build() {
            return this.config;
        }
    }

}
