package androidx.fragment.app

import androidx.activity.result.contract.ActivityResultContracts

/**
 * An activity result contract picked by [kind]; kind 1, the only one the app uses, creates a
 * document of any type (the reports export, named by the caller).
 */
class CreateDocumentContract(kind: Int) : ActivityResultContracts.CreateDocument("*/*") {
    init {
        // Any kind but 1 throws IllegalStateException as soon as the contract is constructed.
        check(kind == 1) { "Unknown contract kind $kind" }
    }
}
