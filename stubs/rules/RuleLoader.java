// Stands in for the Facebook SDK's rule-file step of ModelManager: the entry gets the model and
// its downloaded rule file.
package rules;

import download.RuleDownloader;

import java.io.File;

public final class RuleLoader implements RuleDownloader.Callback {
    private final Registry.Entry entry;
    private final RuleCatalog catalog;

    public RuleLoader(Registry.Entry entry, RuleCatalog catalog) {
        this.entry = entry;
        this.catalog = catalog;
    }

    public void load(File file) {
        entry.model = catalog;
        entry.ruleFile = file;
    }

    @Override
    public void loadRulesFile(File file) {
        load(file);
    }
}
