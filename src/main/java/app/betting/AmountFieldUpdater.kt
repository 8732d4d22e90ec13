package app.betting

/**
 * Stores the entered amount under the key (or removes the key when the amount
 * is not positive), then invokes the supplied callback.
 */
class AmountFieldUpdater(
    private val holder: GaliCellViewHolder,
    private val amounts: MutableMap<String, Double>,
    private val key: String,
    private val onChanged: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val text = holder.amountInput.text?.toString()
        // Null or unparsable text counts as 0.0, so clearing the field or typing letters removes
        // the key.
        val value = if (text != null) text.toDoubleOrNull() ?: 0.0 else 0.0
        // Zero and negative values both remove the key instead of being stored.
        if (value > 0.0) amounts[key] = value else amounts.remove(key)
        onChanged()
    }
}
