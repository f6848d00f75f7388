package screenhelpers

typealias ActivityUtils = androidx.appcompat.app.AppCompatActivity
