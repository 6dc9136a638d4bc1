/*
 * Parameterless exception that always carries the fixed message "Tablature Section Error".
 */
package com.fennenex.cifraclub.exceptions

class TablatureSectionIndexOutException : Exception("Tablature Section Error")
