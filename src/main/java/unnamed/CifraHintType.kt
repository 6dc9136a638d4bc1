/*
 * Enumerates hint kinds Key, Capo and Tuning, plus NONE for no hint.
 */
package unnamed

enum class CifraHintType{
    Key,Capo,Tuning,NONE
}
