/*
 * Result of validating a contribution: either the contribution to carry on with, or the error type
 * found.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.contrib.Contrib

/**
 * Representa a validação da contribuição.
 */
sealed class ContribValidation {
    data class ValidateContrib(val contrib: Contrib) : ContribValidation()
    data class ErrorValidated(val contribErrorType: ContribErrorType) : ContribValidation()
}
