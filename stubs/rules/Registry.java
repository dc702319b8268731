// Stands in for the Facebook SDK's ModelManager: Entry is its task handler (a use case's name,
// version and rule file address), which is given the model and rule file once they are loaded.
package rules;

import java.io.File;

public final class Registry {
    public static final class Entry {
        public String name;
        public int version;
        public String url;
        public RuleCatalog model;
        public File ruleFile;
    }
}
