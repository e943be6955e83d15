package app.view.state

/**
 * Интерфейс объектов, позволяющих читать и задавать целочисленное значение
 */
interface ValueHolder {
    fun getValue(): Int
    fun setValue(value: Int)
}
