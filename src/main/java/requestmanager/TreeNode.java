package requestmanager;

/** A node of the request-manager fragment tree (Glide's RequestManagerTreeNode); no member of it is called. */
public interface TreeNode {
}
