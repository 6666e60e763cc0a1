package app.listeners

// Told which picture source (camera or gallery) the driver chose for a document upload.
interface ComplianceDocumentListener {
    fun onPicModeSelected(mode: String)
}
