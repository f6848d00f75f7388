package edgetoedge

typealias EdgeToEdgeHelper = edge.EdgeToEdgeMode
