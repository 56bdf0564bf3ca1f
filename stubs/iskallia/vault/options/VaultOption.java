// Stand-in for Vault Hunters' iskallia.vault.options.VaultOption: a client option's value.
package iskallia.vault.options;

public class VaultOption<T> {
    private T value;

    public VaultOption(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
