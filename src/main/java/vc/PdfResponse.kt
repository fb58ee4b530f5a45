package vc

/** A signup-PDF answer that is neither the file's Uri nor an Error; the add-member screens show nothing for it. */
class PdfResponse
