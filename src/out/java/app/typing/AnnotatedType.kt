package app.typing

class AnnotatedType(
    val annotation: TypeAnnotation? = null,
    val arguments: List<TypeAnnotation?> = emptyList(),
    val name: String? = null,
) {
    // Built from the annotations' parents; only present when [name] is set.
    val parent = if (name != null) {
        // The parent is built without a name, so its own parent is null and this stops after one
        // level.
        AnnotatedType(
            annotation = annotation?.toParent(),
            arguments = arguments.map { it?.toParent() },
        )
    } else {
        null
    }
}
