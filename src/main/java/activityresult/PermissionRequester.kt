package activityresult

typealias PermissionRequester = androidx.activity.result.ActivityResultLauncher<String>
