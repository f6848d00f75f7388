package alerts

typealias AlertBuilderParams = compat.AlertBuilderParams
